package event

class CreateVideoEvent
