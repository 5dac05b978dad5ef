/*
 * An event class carrying no data, so its type alone is the message.
 */
package event

class DeleteCompleteEvent
