/*
 * RecyclerView adapter that shows one row per Skin from the list given to its constructor. The
 * list is held by reference, so later changes to it appear only after a notify call.
 * onCreateViewHolder inflates mainadapter into a SkinViewHolder. onBindViewHolder loads baseUrl
 * plus the skin's image path with Glide, shows the progress bar until the image is ready, and sets
 * the name. Taps are reported by position to the listener from setOnItemClickListener, which must
 * be set before any row is tapped.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free.R;
import app.data.remote.Skin;
import app.data.remote.SkinsUtils;

import java.util.ArrayList;

public class SkinsAdapter extends  RecyclerView.Adapter{
    public ArrayList<Skin> skins ;
    public OnItemClickListener listener;
    public SkinsAdapter(ArrayList<Skin> skins) {
        this.skins = skins;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return skins.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkinViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mainadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SkinViewHolder mHolder = (SkinViewHolder)holder;
        // Plain concatenation adds no separator, so each image path must fit directly after
        // baseUrl.
        String url = SkinsUtils.baseUrl+skins.get(position).getImage();
        // The loader is shown again on every bind because a recycled holder may have hidden it for
        // an earlier row.
        mHolder.loader.setVisibility(View.VISIBLE);
        Glide
                .with(holder.itemView.getContext())
                .load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide. The loader stays visible after
                // a failed load.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target,
                                           DataSource dataSource,
                                           boolean isFirstResource) {
                mHolder.loader.setVisibility(View.GONE);
                // Returning false lets Glide still set the drawable on the ImageView.
                return false;
            }
        }).into(mHolder.image);
        mHolder.name.setText(skins.get(position).getName());
        // If item is clicked
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }


    /**
     * Holds the three child views looked up once per inflated row, so binds skip repeated
     * findViewById calls.
     */
    public class SkinViewHolder extends RecyclerView.ViewHolder {
        public ImageView image ;
        public TextView name;
        public  ProgressBar loader;
        public SkinViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.skins_imag);
            loader = itemView.findViewById(R.id.loaderWaiter);
            name = itemView.findViewById(R.id.skinsitemsName);

        }
    }
}
