package animation

// The animation bookkeeping that CleanupEffect's kinds 1 to 4 remove entries from.

class Animation

class Listener

class ListenerRegistry(val listeners: MutableList<Listener> = mutableListOf())

class AnimationData(val animation: Animation?)

class AnimationDataHolder(val data: AnimationData?)

class TransitionTracker(
    val transitions: MutableList<TransitionTracker> = mutableListOf(),
    val animations: MutableList<Animation> = mutableListOf()
)
