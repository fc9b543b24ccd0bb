/**
 * Stand-in for Fresco's SimpleDraweeView (its served build needs native code): an ImageView that shows the
 * image of a Uri through its hierarchy (placeholder, image, failure image; rounding), loaded by a
 * controller of the Fresco stand-in's pipeline. Like Fresco's it needs a size that does not depend on the
 * image (no wrap_content), and Fresco.initialize must have run.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private GenericDraweeHierarchy hierarchy;
    private DraweeController controller;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (!Fresco.hasBeenInitialized()) {
            throw new NullPointerException("SimpleDraweeView was not initialized!");
        }
        border.setStyle(Paint.Style.STROKE);
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
    }

    /** Shows the image at uri (http(s), file, content, res or android.resource); an empty Uri shows the placeholder. */
    @Override
    public void setImageURI(Uri uri) {
        controller = Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(controller).build();
        // Attaches at once, even off screen; Fresco's view attaches its controller only while it
        // is in a window.
        controller.onAttach(this);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
        hierarchy.setView(this);
    }

    /** The controller of the image shown last; null before any. */
    public DraweeController getController() {
        return controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RoundingParams rounding = hierarchy == null ? null : hierarchy.getRoundingParams();
        if (rounding == null) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        clip.reset();
        if (rounding.getRoundAsCircle()) {
            clip.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2,
                    Path.Direction.CW);
        } else {
            float radius = rounding.getCornersRadius();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
        if (rounding.getBorderWidth() > 0 && Color.alpha(rounding.getBorderColor()) != 0) {
            border.setColor(rounding.getBorderColor());
            border.setStrokeWidth(rounding.getBorderWidth());
            // The stroke straddles the outline, half outside the image; Fresco insets its border
            // inside.
            canvas.drawPath(clip, border);
        }
    }
}
