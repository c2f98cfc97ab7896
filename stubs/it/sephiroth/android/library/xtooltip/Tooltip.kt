// Stand-in for the xtooltip library (not served here): a small popup that shows the text above
// its anchor and closes at the first touch, on it or anywhere else. Arrow, floating animation and
// overlay are accepted and not drawn.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes

class ClosePolicy private constructor() {
    companion object {
        val TOUCH_ANYWHERE_CONSUME = ClosePolicy()
    }
}

class Tooltip private constructor(
    private val context: Context,
    private val anchor: View,
    private val text: CharSequence
) {
    enum class Gravity { TOP }

    class Animation private constructor() {
        companion object {
            val DEFAULT = Animation()
        }
    }

    class Builder(private val context: Context) {
        private var anchor: View? = null
        private var text: CharSequence = ""

        fun anchor(view: View) = apply { anchor = view }
        fun text(@StringRes textId: Int) = apply { text = context.getString(textId) }
        fun arrow(show: Boolean) = this
        fun floatingAnimation(animation: Animation?) = this
        /**
         * The policy is ignored here; the popup always closes at the first touch, as show sets it
         * up.
         */
        fun closePolicy(policy: ClosePolicy) = this
        fun overlay(show: Boolean) = this
        fun create() = Tooltip(context, checkNotNull(anchor) { "anchor is required" }, text)
    }

    /**
     * Shows the popup centred above the anchor. The popup is focusable, so a touch outside it
     * closes it and goes no further.
     */
    fun show(parent: View, gravity: Gravity) {
        val textView = TextView(context).apply {
            text = this@Tooltip.text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(24, 16, 24, 16)
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
        val popup = PopupWindow(
            textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        textView.setOnClickListener { popup.dismiss() }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val x = location[0] + (anchor.width - textView.measuredWidth) / 2
        val y = location[1] - textView.measuredHeight
        // The gravity argument goes unused; the popup is always placed above the anchor.
        popup.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y)
    }
}
