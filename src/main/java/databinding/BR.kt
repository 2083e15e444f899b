/*
 * Gives the viewModel binding variable its id, used when setting that variable on a binding.
 */
package databinding

/**
 * The ids of the data binding variables that the layouts declare.
 */
object BR {
    const val viewModel = 1
}
