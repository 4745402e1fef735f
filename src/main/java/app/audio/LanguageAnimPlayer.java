/*
 * Plays a bundled video resource on a TextureView found in a bound Activity. bind stores the
 * Activity, shows the view and installs the surface listener. When the texture becomes available,
 * the listener wraps it in a Surface and loads the resource into the single MediaPlayer. It
 * prepares the player synchronously and starts it from the prepared callback. On completion both
 * the surface and the player are released; release detaches the listener and releases both too.
 */
package app.audio;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

import com.miui.nortetra.R;
import logging.Logger2;

public class LanguageAnimPlayer {
    private TextureView textureView;
    private Activity activity;
    /**
     * Created together with this object and released when playback completes or release is called;
     * nothing here creates a new one.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Surface surface;
    private boolean playing = false;

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        private void releaseResources(Surface surface, MediaPlayer player) {
            surface.release();
            if (player != null) {
                player.release();
            }
            LanguageAnimPlayer.this.mediaPlayer = null;
        }

        private void startPlayer(MediaPlayer player) {
            if (player != null) {
                player.start();
            }
        }

        private void playVideo(MediaPlayer player, Surface surface, int resId) {
            if (surface == null) {
                Logger2.error("AnimTool", "surface is null");
                return;
            }
            if (LanguageAnimPlayer.this.activity != null && player != null) {
                try {
                    // reset returns the player to the idle state, which setDataSource requires.
                    player.reset();
                    player.setDataSource(LanguageAnimPlayer.this.activity,
                            Uri.parse("android.resource://" + LanguageAnimPlayer.this.activity.getPackageName() + "/" + resId));
                    player.setSurface(surface);
                    player.setOnPreparedListener(preparedPlayer -> startPlayer(preparedPlayer));
                    // prepare blocks the thread that delivered the surface callback, normally the
                    // UI thread, until the video is ready.
                    player.prepare();
                } catch (IOException e) {
                    Logger2.error("AnimTool", "playVideo error!");
                }
                return;
            }
            Logger2.error("AnimTool", "getActivity or  mediaPlayer is null");
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
            Logger2.info("AnimTool", "LanguageAnimTool:onSurfaceTextureAvailable");
            final Surface surface = new Surface(surfaceTexture);
            LanguageAnimPlayer.this.surface = surface;
            playVideo(LanguageAnimPlayer.this.mediaPlayer, surface, R.raw.language_anim);
            // The completion listener is set after prepare, and it releases the Surface created
            // above together with the player.
            if (LanguageAnimPlayer.this.mediaPlayer != null) {
                LanguageAnimPlayer.this.mediaPlayer.setOnCompletionListener(player -> releaseResources(surface, player));
            }
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    public void release() {
        // Stops future surface callbacks and releases the MediaPlayer and the Surface.
        TextureView textureView = this.textureView;
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
            this.mediaPlayer = null;
        }
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
            this.surface = null;
        }
    }

    public void bind(Activity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // If the view is missing, the activity stays stored but no playback is set up.
        TextureView textureView = activity.findViewById(R.id.video_display_surfaceview);
        this.textureView = textureView;
        if (textureView != null) {
            textureView.setVisibility(View.VISIBLE);
            this.textureView.setSurfaceTextureListener(this.surfaceListener);
        }
    }
}
