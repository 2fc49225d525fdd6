/*
 * Draws a delete background and icon behind RecyclerView rows while they are swiped left, and
 * leaves the swipe result to subclasses. The constructor loads the icon, its size, the background
 * drawable and an erasing paint once. onChildDraw uses them on each frame, then lets
 * ItemTouchHelper move the row itself.
 */
package com.fendarel.iosclock.extensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.fendarel.iosclock.R;

/**
 * Subclasses must implement onSwiped, which SimpleCallback leaves abstract, to remove the item.
 */
public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final Drawable deleteIcon;
    private final int iconWidth;
    private final int iconHeight;
    private final Drawable background;
    private final Paint clearPaint;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every move, and the constructor disables dragging anyway.
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // Idle means the row is back at rest and no longer touched.
        boolean isIdle = dX == 0.0F && !isCurrentlyActive;

        if (isIdle) {
            // Erases the strip behind the row with the CLEAR paint so no leftover background stays
            // drawn.
            this.drawClearRect(canvas, (float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            // Draw the delete background over the uncovered area, then center the icon vertically at its right edge
            this.background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            this.background.draw(canvas);
            // Example: a 120 px row and a 48 px icon give a top offset of 36, and the same 36 px
            // is used as the right margin, so the icon's right edge sits 36 px inside the row.
            int deleteIconTop = itemView.getTop() + (itemHeight - this.iconHeight) / 2;
            int deleteIconMargin = deleteIconTop - itemView.getTop();
            int deleteIconLeft = itemView.getRight() - deleteIconMargin - this.iconWidth;
            int deleteIconRight = itemView.getRight() - deleteIconMargin;
            int deleteIconBottom = deleteIconTop + this.iconHeight;

            this.deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            this.deleteIcon.draw(canvas);
            // The super call translates the row by dX, uncovering the background drawn here.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    private final void drawClearRect(Canvas canvas, float left, float top, float right, float bottom) {
        if (canvas != null) {
            canvas.drawRect(left, top, right, bottom, this.clearPaint);
        }
    }


    public SwipeDeleteCallback(Context context) {
        // Drag directions 0 and swipe directions 4, which is ItemTouchHelper.LEFT, so rows can
        // only be swiped left.
        super(0, 4);

        this.deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_x);

        this.iconWidth = this.deleteIcon.getIntrinsicWidth();

        this.iconHeight = this.deleteIcon.getIntrinsicHeight();
        this.background = ContextCompat.getDrawable(context, R.drawable.round_bg_delete);
        Color.parseColor("#99BCBFE6");
        Paint paint = new Paint();
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(xfermode);
        this.clearPaint = paint;
    }
}
