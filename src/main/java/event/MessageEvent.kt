/*
 * An event holding two read-only integers, type and value, set when constructed.
 */
package event

class MessageEvent(val type: Int, val value: Int)
