package reactive

import disposable.Disposable

interface Observer {
    fun onSubscribe(disposable: Disposable)
    fun onNext(value: Any)
    fun onError(error: Throwable)
    fun onComplete()
}

fun interface Observable {
    fun subscribe(observer: Observer)
}
