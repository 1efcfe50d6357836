/*
 * Zoomable image view that draws a marker at a point given in source-image coordinates. Callers
 * set the point, toggle showDot and may supply an avatar bitmap. Once the image is ready, onDraw
 * maps the point to view coordinates and draws either a filled blue circle that grows with the
 * zoom or the avatar cropped to a circle. The setters do not request a redraw, so their changes
 * appear on the next draw.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.raltetix.buildingbrain.R;

public class BlueDotView extends SubsamplingScaleImageView {

    private Paint paint;

    /**
     * Radius in source pixels; onDraw multiplies it by the current scale, so 30 at scale 2 draws a
     * 60px radius.
     */
    private float radius = 30f;

    private PointF dotCenter = null;

    private boolean showDot = false;

    private Bitmap avatar = null;
    private Bitmap scaledAvatar = null;

    public BlueDotView(Context context) {
        this(context, null);
    }

    public BlueDotView(Context context, AttributeSet attr) {
        super(context, attr);
        initialise();
    }

    public void setRadius(float radius){
        this.radius = radius;
    }
    public void setAvatar(Bitmap avatar){
        this.avatar = avatar;
    }

    private Bitmap getScaledAvatar() {

        // A zoom below 1 counts as 1 and larger zooms are rounded: scale 2.4 gives a 140px avatar
        // and scale 0.5 gives 70px.
        int scale = getScale()<1f ? 1 : Math.round(getScale());
        int size = 70*scale;

        Bitmap input = Bitmap.createScaledBitmap(avatar, size, size, false);

        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas avatarCanvas = new Canvas(output);
        avatarCanvas.drawARGB(0, 0, 0, 0);

        Rect rect = new Rect(0,0, input.getWidth(), input.getHeight());

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.ia_blue));
        // The blue disc acts as a mask; with SRC_IN the avatar keeps only the pixels where the
        // disc is opaque, which crops it to a circle.
        avatarCanvas.drawCircle(input.getWidth()/2, input.getHeight()/2, input.getWidth()/2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        avatarCanvas.drawBitmap(input, rect, rect, paint);

        return output;
    }

    public void setDotCenter(PointF dotCenter){
        this.dotCenter = dotCenter;
    }

    public void setShowDot(boolean showDot){
        this.showDot = showDot;
    }

    private void initialise(){
        // Makes sure onDraw runs for this view so the marker gets painted.
        setWillNotDraw(false);

        setPanLimit(PAN_LIMIT_CENTER);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.ia_blue));
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // dotCenter must be set whenever showDot is true; the isReady check prevents mapping the
        // point before the image has loaded.
        if (isReady() && showDot){
            PointF vPoint = sourceToViewCoord(dotCenter);
            float scaledRadius = getScale() * radius;

            if (avatar == null) {
                canvas.drawCircle(vPoint.x, vPoint.y, scaledRadius, paint);
            } else {
                // Rebuilt on every draw so its size follows the current zoom, then centred on the
                // mapped point.
                Bitmap scaled = getScaledAvatar();
                canvas.drawBitmap(scaled, vPoint.x - scaled.getWidth() / 2f,
                        vPoint.y - scaled.getHeight() / 2f, null);
            }
        }
    }

}
