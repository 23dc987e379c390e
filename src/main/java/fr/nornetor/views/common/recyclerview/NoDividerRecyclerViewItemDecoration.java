/*
 * Keeps DividerItemDecoration's type but cancels both of its effects. onDraw paints nothing and
 * getItemOffsets reports zero insets, so items lie edge to edge.
 */
package fr.nornetor.views.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider decoration that draws no divider and adds no space between items.
 */
public class NoDividerRecyclerViewItemDecoration extends DividerItemDecoration {

    public NoDividerRecyclerViewItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero insets on all four sides, whatever size the divider drawable has.
        outRect.setEmpty();
    }
}
