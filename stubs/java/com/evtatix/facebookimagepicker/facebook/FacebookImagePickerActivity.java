// Stand-in for the evtatix Facebook image picker library (com.evtatix.facebookimagepicker), which is in no
// registry: the photo grid of one album. With MULTIPLE_SELECTION a tap marks or unmarks a photo (at most
// max_images) and the menu's done item returns the marked ones; without it the first tap returns that
// photo. Photos are returned under "facebookImageResults" as FacebookPicture[].
package com.evtatix.facebookimagepicker.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtatix.facebookimagepicker.R;
import com.evtatix.facebookimagepicker.databinding.ActivityFacebookImagePickerBinding;
import com.evtatix.facebookimagepicker.databinding.ItemFacebookImageBinding;
import com.evtatix.facebookimagepicker.facebook.models.FacebookPicture;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FacebookImagePickerActivity extends AppCompatActivity {

    static final String EXTRA_ALBUM_ID = "album_id";
    static final String EXTRA_ALBUM_NAME = "album_name";
    static final String RESULT_KEY = "facebookImageResults";

    private final List<String> thumbnails = new ArrayList<>();
    private final List<String> sources = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private boolean multiple;
    private int maxImages;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFacebookImagePickerBinding binding =
                ActivityFacebookImagePickerBinding.inflate(getLayoutInflater(), findViewById(android.R.id.content));
        multiple = getIntent().getBooleanExtra("MULTIPLE_SELECTION", false);
        maxImages = getIntent().getIntExtra("max_images", Integer.MAX_VALUE);
        setTitle(getIntent().getStringExtra(EXTRA_ALBUM_NAME));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new ImageAdapter();
        binding.facebookImageGridview.setLayoutManager(new GridLayoutManager(this, 3));
        binding.facebookImageGridview.setAdapter(adapter);
        loadPhotos(getIntent().getStringExtra(EXTRA_ALBUM_ID));
    }

    private void loadPhotos(String albumId) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,picture,images");
        parameters.putString("limit", "100");
        new GraphRequest(AccessToken.getCurrentAccessToken(), albumId + "/photos", parameters, HttpMethod.GET, response -> {
            if (response.getError() != null || response.getJSONObject() == null) {
                String message = response.getError() != null ? response.getError().getErrorMessage() : "No photos";
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray data = response.getJSONObject().optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject photo = data.optJSONObject(i);
                JSONArray images = photo.optJSONArray("images");
                String largest = null;
                int largestWidth = -1;
                for (int j = 0; images != null && j < images.length(); j++) {
                    JSONObject image = images.optJSONObject(j);
                    if (image.optInt("width") > largestWidth) {
                        largestWidth = image.optInt("width");
                        largest = image.optString("source");
                    }
                }
                String thumbnail = photo.optString("picture", largest);
                if (largest == null) {
                    largest = thumbnail;
                }
                if (largest != null) {
                    thumbnails.add(thumbnail);
                    sources.add(largest);
                }
            }
            adapter.notifyDataSetChanged();
        }).executeAsync();
    }

    private void toggle(int position) {
        String source = sources.get(position);
        if (!multiple) {
            selected.add(source);
            finishWithSelection();
            return;
        }
        if (selected.remove(source)) {
            adapter.notifyItemChanged(position);
        } else if (selected.size() < maxImages) {
            selected.add(source);
            adapter.notifyItemChanged(position);
        } else {
            Toast.makeText(this, "You can select up to " + maxImages + " images", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishWithSelection() {
        FacebookPicture[] pictures = new FacebookPicture[selected.size()];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = new FacebookPicture(selected.get(i));
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, pictures));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (multiple) {
            getMenuInflater().inflate(R.menu.menu_facebook_image_picker, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_facebook_images_selected) {
            finishWithSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final ItemFacebookImageBinding binding;

            Holder(ItemFacebookImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemFacebookImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Glide.with(holder.binding.facebookPictureImage).load(thumbnails.get(position))
                    .into(holder.binding.facebookPictureImage);
            holder.binding.facebookSelectedCheckImage.setVisibility(
                    selected.contains(sources.get(position)) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return sources.size();
        }
    }
}
