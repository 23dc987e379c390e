package fr.telronex.nornetor.data.common.databases.eventLog

/** Reports the table touched by the update so its listeners get notified. */
internal object TableNotifier : (Function1<String, Unit>) -> Unit {
    override fun invoke(emitter: Function1<String, Unit>) {
        // This must equal the table name exactly, or listeners of that table miss the change.
        emitter.invoke("UserTraceLogDao")
    }
}
