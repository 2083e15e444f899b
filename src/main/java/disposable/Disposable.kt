package disposable

fun interface Disposable {
    fun dispose()
}
