package event

/** Multi-select delete mode switched on or off on the works tab. */
class DeleteToggleEvent(val isDelete: Boolean)
