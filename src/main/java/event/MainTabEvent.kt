package event

class MainTabEvent
