/*
 * Holds a widget's configuration, which consists only of a priority.
 */
package widget

class WidgetConfig(val priority: Int)
