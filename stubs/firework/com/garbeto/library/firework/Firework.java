// Stand-in for the maker's firework library, which no registry serves, written from
// WeatherRender's calls: one burst of lines from a point, in two colours, fading out.
package com.garbeto.library.firework;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Firework {
    /**
     * Frames from the burst to the end of the fade.
     */
    static final int FRAMES = 60;
    final float x, y;
    int color1, color2, lineNum = 20, type, frame;

    public Firework(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Firework setColor(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;
        return this;
    }

    public Firework setLineNum(int lineNum) {
        this.lineNum = lineNum;
        return this;
    }

    // Type 0 draws rays from the centre, any other type draws sparks at the rays' ends.
    public Firework setType(int type) {
        this.type = type;
        return this;
    }

    public Firework create() {
        frame = 0;
        return this;
    }

    /**
     * Draws one frame: the burst grows for the first half, then fades; colours alternate by line.
     */
    public void update(Canvas canvas, Paint paint) {
        if (isFinished()) return;
        float radius = 6f * Math.min(frame, FRAMES / 2);
        int alpha = frame < FRAMES / 2 ? 255 : 255 * (FRAMES - frame) / (FRAMES / 2);
        paint.setStrokeWidth(4);
        for (int i = 0; i < lineNum; i++) {
            double angle = 2 * Math.PI * i / lineNum;
            float endX = x + (float) Math.cos(angle) * radius, endY = y + (float) Math.sin(angle) * radius;
            paint.setColor(i % 2 == 0 ? color1 : color2);
            paint.setAlpha(alpha);
            if (type == 0)
                canvas.drawLine(x + (endX - x) / 2, y + (endY - y) / 2, endX, endY, paint);
            else
                canvas.drawCircle(endX, endY, 5, paint);
        }
        frame++;
    }

    public boolean isFinished() {
        return frame >= FRAMES;
    }
}
