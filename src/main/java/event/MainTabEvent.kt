/*
 * An open, data-free event class that CreateVideoEvent extends as its subclass.
 */
package event

open class MainTabEvent
