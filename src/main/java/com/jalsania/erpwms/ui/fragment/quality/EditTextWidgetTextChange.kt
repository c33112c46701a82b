package com.jalsania.erpwms.ui.fragment.quality

/**
 * Stateless, so one shared instance serves as the no-op default.
 */
internal object EditTextWidgetTextChange : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Default text change handler does nothing.
    }
}
