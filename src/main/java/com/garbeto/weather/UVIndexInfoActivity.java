/*
 * Shows a UV index received through the intent and highlights one of five bands. onCreate binds
 * the views and fills the color table, slides the main view in, reads the value (0 when the extra
 * is absent), shows it rounded to one decimal and picks a band by range checks. select tints the
 * chosen item's background with the band color and turns its first two texts white.
 */
package com.garbeto.weather;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UVIndexInfoActivity extends AppCompatActivity {
    TextView uvIndexTxt;
    View mainView;
    /**
     * Parallel arrays: items[i] is the view for band i and colors[i] is its tint.
     */
    View[] items = new View[5];
    int[] colors = new int[5];
    /**
     * Read by isBetween, so it must be set before the range checks run.
     */
    float uvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uvindex_info);
        initialize();
        Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);
        mainView.startAnimation(slideAnimation);

        Intent intent = getIntent();
        uvIndex = intent.getFloatExtra("uvIndex", 0f);

        uvIndexTxt.setText(functions.RoundToOneDecimal(String.valueOf(uvIndex)));

        // The ranges include both ends and are tested in order, so 2.5 falls in band 0 and 5.5 in
        // band 1, while 6.0 falls in band 2. A negative value matches no branch, and nothing is
        // highlighted.
        if(isBetween(0f, 2.5f)) select(0);
        else if(isBetween(2.5f, 5.5f)) select(1);
        else if(isBetween(5.5f, 7.5f)) select(2);
        else if(isBetween(7.5f, 10.5f)) select(3);
        else if(uvIndex > 10.5f) select(4);
    }

    private boolean isBetween(float start, float end){
        return (start <= uvIndex && uvIndex <= end);
    }

    private void select(int position){
        items[position].setBackgroundResource(R.drawable.background2);
        // mutate gives this drawable its own state, so tinting it leaves other views that use
        // background2 unchanged.
        items[position].getBackground().mutate().setTint(colors[position]);
        ((TextView) ((ViewGroup) items[position]).getChildAt(0)).setTextColor(Color.WHITE);
        ((TextView) ((ViewGroup) items[position]).getChildAt(1)).setTextColor(Color.WHITE);
    }

    public void Back(View view) {
        finish();
    }

    private void initialize(){
        mainView = findViewById(R.id.mainView);
        uvIndexTxt = findViewById(R.id.uviTxt);

        items[0] = findViewById(R.id.i1);
        items[1] = findViewById(R.id.i2);
        items[2] = findViewById(R.id.i3);
        items[3] = findViewById(R.id.i4);
        items[4] = findViewById(R.id.i5);

        // The order matches the views i1 to i5 bound above.
        colors[0] = Color.rgb(36, 103, 24);
        colors[1] = Color.rgb(139, 112, 12);
        colors[2] = Color.rgb(162, 82, 24);
        colors[3] = Color.rgb(121, 21, 38);
        colors[4] = Color.rgb(127, 25, 149);
    }
}
