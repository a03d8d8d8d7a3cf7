/*
 * Shows one skin from the static SkinsUtils.skins list, picked by the position extra (0 if
 * absent), with its name and an image that Glide fetches from baseUrl plus the skin's image path.
 */
package com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.remote.Skin;
import app.data.remote.SkinsUtils;

import com.bumptech.glide.Glide;

/**
 * The screen that a tap on a row opens: the skin at the position in the extra.
 */
public class SkinActivity extends Activity {

    public static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainadapter);
        // Relies on MainActivity having filled SkinsUtils.skins in this process; an empty list or
        // an out-of-range position throws here.
        Skin skin = SkinsUtils.skins.get(getIntent().getIntExtra(EXTRA_POSITION, 0));
        ((TextView) findViewById(R.id.skinsitemsName)).setText(skin.getName());
        // The spinner is hidden at once on this screen, before the image has loaded.
        findViewById(R.id.loaderWaiter).setVisibility(View.GONE);
        Glide.with(this).load(SkinsUtils.baseUrl + skin.getImage()).into((ImageView) findViewById(R.id.skins_imag));
    }
}
