/*
 * A data-free event class that receivers match on by its type alone.
 */
package event

class LogoutEvent
