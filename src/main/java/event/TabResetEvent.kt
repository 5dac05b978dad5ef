/*
 * An event class with no fields, so only its type carries meaning.
 */
package event

class TabResetEvent
