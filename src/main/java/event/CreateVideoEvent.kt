/*
 * An event object with no data, declared as a subclass of MainTabEvent.
 */
package event

class CreateVideoEvent : MainTabEvent()
