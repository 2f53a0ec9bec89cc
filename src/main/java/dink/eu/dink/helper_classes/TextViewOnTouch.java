/*
 * A touch listener that makes ClickableSpans in a TextView respond to taps. It maps the touch
 * point to a character offset in the text. When a span covers that offset, it consumes both down
 * and up and runs the first span's onClick on up. Plain text and other touches return false, so
 * the view handles them as usual.
 */
package dink.eu.dink.helper_classes;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TextViewOnTouch implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        Object text = widget.getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Removing padding and adding scroll puts the point in layout coordinates. For
                // example, y=50 with top padding 10 and scrollY 100 maps to layout y 140.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // The zero-width range returns every span covering the offset; when spans overlap,
                // only the first is used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    }
                    // Consuming ACTION_DOWN keeps the view receiving the matching ACTION_UP that
                    // fires the click.
                    return true;
                }
            }
        }
        return false;
    }
}
