// Stand-in for the evtatix Facebook image picker library (com.evtatix.facebookimagepicker), which is in no
// registry: lists the user's Facebook albums (Graph API, through the served Facebook SDK) and opens the
// photos of the one tapped. The extras MULTIPLE_SELECTION and max_images are passed on to the photo grid,
// whose result ("facebookImageResults", FacebookPicture[]) this activity returns as its own.
package com.evtatix.facebookimagepicker.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtatix.facebookimagepicker.databinding.ActivityFacebookAlbumPickerBinding;
import com.evtatix.facebookimagepicker.databinding.ItemFacebookAlbumBinding;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacebookAlbumPickerActivity extends AppCompatActivity {

    static final String PERMISSION = "user_photos";
    private static final int PICK_IMAGES = 1;

    private final List<Album> albums = new ArrayList<>();
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private AlbumAdapter adapter;

    private static final class Album {
        final String id;
        final String name;
        final int count;
        final String coverUrl;

        Album(String id, String name, int count, String coverUrl) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.coverUrl = coverUrl;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFacebookAlbumPickerBinding binding =
                ActivityFacebookAlbumPickerBinding.inflate(getLayoutInflater(), findViewById(android.R.id.content));
        setTitle("Facebook Albums");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new AlbumAdapter();
        binding.facebookImagePickerAlbumList.setLayoutManager(new LinearLayoutManager(this));
        binding.facebookImagePickerAlbumList.setAdapter(adapter);

        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && !token.isExpired() && token.getPermissions().contains(PERMISSION)) {
            loadAlbums(token);
            return;
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                loadAlbums(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(FacebookAlbumPickerActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList(PERMISSION));
    }

    private void loadAlbums(AccessToken token) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,count,picture{url}");
        parameters.putString("limit", "100");
        new GraphRequest(token, "me/albums", parameters, HttpMethod.GET, response -> {
            if (response.getError() != null || response.getJSONObject() == null) {
                String message = response.getError() != null ? response.getError().getErrorMessage() : "No albums";
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray data = response.getJSONObject().optJSONArray("data");
            albums.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject album = data.optJSONObject(i);
                JSONObject picture = album.optJSONObject("picture");
                JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
                albums.add(new Album(album.optString("id"), album.optString("name"), album.optInt("count"),
                        pictureData == null ? null : pictureData.optString("url", null)));
            }
            adapter.notifyDataSetChanged();
        }).executeAsync();
    }

    private void openAlbum(Album album) {
        Intent intent = new Intent(this, FacebookImagePickerActivity.class)
                .putExtras(getIntent())
                .putExtra(FacebookImagePickerActivity.EXTRA_ALBUM_ID, album.id)
                .putExtra(FacebookImagePickerActivity.EXTRA_ALBUM_NAME, album.name);
        startActivityForResult(intent, PICK_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGES) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            return;
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final ItemFacebookAlbumBinding binding;

            Holder(ItemFacebookAlbumBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemFacebookAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Album album = albums.get(position);
            holder.binding.facebookAlbumName.setText(album.name);
            holder.binding.facebookAlbumPhotoCount.setText(String.valueOf(album.count));
            Glide.with(holder.binding.facebookAlbumAvatar).load(album.coverUrl).into(holder.binding.facebookAlbumAvatar);
            holder.itemView.setOnClickListener(v -> openAlbum(album));
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
