package soldebex.PDF.Controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldebex.pdf.PDFViewCtrl;

import it.sephiroth.android.library.widget.HListView;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the PDF library's thumbnail strip adapter (see README). The stand-in viewer
 * renders no pages, so each thumbnail is a page-shaped tile with the item's text (its page
 * number); the current page's tile is blue, the others white.
 */
public class ThumbnailsViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<HashMap<String, Object>> items;
    private int currentPage;

    public ThumbnailsViewAdapter(Context context, HListView listView, PDFViewCtrl pdfViewCtrl, List<HashMap<String, Object>> items) {
        this.context = context;
        this.items = items;
        this.currentPage = pdfViewCtrl.getCurrentPage();
    }

    /** The page (from 1) whose tile is marked. */
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tile = convertView instanceof TextView ? (TextView) convertView : null;
        if (tile == null) {
            tile = new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            tile.setLayoutParams(new ViewGroup.LayoutParams((int) (60 * density), (int) (80 * density)));
            tile.setGravity(Gravity.CENTER);
        }
        tile.setText(String.valueOf(items.get(position).get("item_text")));
        boolean current = position + 1 == currentPage;
        tile.setBackgroundColor(current ? Color.rgb(30, 136, 229) : Color.WHITE);
        tile.setTextColor(current ? Color.WHITE : Color.rgb(33, 33, 33));
        return tile;
    }
}
