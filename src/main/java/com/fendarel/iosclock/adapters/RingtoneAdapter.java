/*
 * Lists ringtones (SongIos) and plays the chosen one through a single MediaPlayer on the alarm
 * audio stream. A row click is handled by SongClickListener, which sets playbackMode to 1 and sets
 * playingPosition, then rebinds all rows. During binding, the row at playingPosition starts
 * playback of its uri and gets a highlight and a check mark, and the other rows are drawn plain.
 * The player is shared across binds: each start releases the previous player, and stopPlayer
 * releases it when the owner is done.
 */
package com.fendarel.iosclock.adapters;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.objects.SongIos;

import java.io.IOException;
import java.util.ArrayList;

public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * It stays 0 until a row is clicked, and while it is 0 every row except the last is drawn
    * unselected after binding.
    */
   private int playbackMode;
   private MediaPlayer player;
   /**
    * -1 means no row is selected, and only the row whose position matches starts playback when
    * bound.
    */
   private int playingPosition = -1;
   private Context context;
   private ArrayList<SongIos> songs;
   final RingtoneAdapter.OnSongSelectListener listener;

   public RingtoneAdapter(Context context, ArrayList<SongIos> songs, RingtoneAdapter.OnSongSelectListener listener) {
      this.context = context;
      this.songs = songs;
      this.listener = listener;
   }

   /**
    * Stops playback and releases the player. The next start creates a new one.
    */
   public final void stopPlayer() {
      // A second call does nothing, because the player is null after the first.
      if (this.player != null) {
         if (this.player.isPlaying()) {
            this.player.stop();
         }
         this.player.release();
         this.player = null;
      }

   }

   public final void setPlaybackMode(int playbackMode) {
      this.playbackMode = playbackMode;
   }

   public final void setPlayingPosition(int playingPosition) {
      this.playingPosition = playingPosition;
   }

   @Override
   public int getItemCount() {
      // songs is stored as passed and must not be null.
      return this.songs.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SongIos song = this.songs.get(position);
      View itemView = holder.itemView;
      TextView titleView = (TextView)itemView.findViewById(R.id.tv_title_song);
      titleView.setText(song.getName());
      Uri uri = Uri.parse(song.getUri());
      // A new click listener is attached on every bind and captures this bind's position and
      // holder.
      itemView = holder.itemView;
      ((RelativeLayout)itemView.findViewById(R.id.item_song)).setOnClickListener(new SongClickListener(this, position, holder, song));
      // Playback starts inside binding, so any rebind of this row, for example when it scrolls
      // back into view, starts the song again from the beginning.
      if (this.playingPosition == position) {
         boolean restarted = false;
         if (this.player != null) {
            // A player that is already playing is stopped, released and replaced by a new one for
            // this row's uri. Any exception leaves restarted false, so the path below tries once more.
            if (this.player.isPlaying()) {
               try {
                  this.player.stop();
                  this.player.release();
                  MediaPlayer newPlayer = new MediaPlayer();
                  newPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                  newPlayer.setDataSource(this.context, uri);
                  newPlayer.prepare();
                  newPlayer.start();
                  this.player = newPlayer;
                  restarted = true;
               } catch (Exception e) {
               }

               song.setPlaying(true);
               itemView = holder.itemView;
               ((RelativeLayout)itemView.findViewById(R.id.item_song)).setBackgroundColor(Color.parseColor("#232937"));
               itemView = holder.itemView;
               ImageView checkView = (ImageView)itemView.findViewById(R.id.check);
               checkView.setVisibility(0);
            }
         }

         // Used when nothing was playing or the restart failed. The earlier player is released.
         // setDataSource and prepare failures are only logged, and then nothing starts.
         if (!restarted) {
            if (this.player != null) this.player.release();
            MediaPlayer newPlayer = new MediaPlayer();
            newPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

            try {
               newPlayer.setDataSource(this.context, uri);
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               newPlayer.prepare();
               newPlayer.start();
            } catch (Exception e) {
               e.printStackTrace();
            }

            this.player = newPlayer;
         }
         // The highlight is applied whether or not playback started.
         song.setPlaying(true);
         itemView = holder.itemView;
         ((RelativeLayout)itemView.findViewById(R.id.item_song)).setBackgroundColor(Color.parseColor("#232937"));
         itemView = holder.itemView;
         ImageView checkView = (ImageView)itemView.findViewById(R.id.check);
         checkView.setVisibility(0);
      } else {
         // Rows other than playingPosition get the #202020 background and an INVISIBLE (4) check
         // mark, so the check still keeps its space in the layout.
         itemView = holder.itemView;
         ((RelativeLayout)itemView.findViewById(R.id.item_song)).setBackgroundColor(Color.parseColor("#202020"));
         itemView = holder.itemView;
         ImageView checkView = (ImageView)itemView.findViewById(R.id.check);
         checkView.setVisibility(4);
         song.setPlaying(false);
      }

      // For example, with 5 songs and mode 0, rows 0 to 3 are cleared here even when one of them
      // equals playingPosition, and row 4 keeps what the branch above set.
      if (this.playbackMode == 0 && position != this.songs.size() - 1) {
         itemView = holder.itemView;
         ((RelativeLayout)itemView.findViewById(R.id.item_song)).setBackgroundColor(Color.parseColor("#202020"));
         itemView = holder.itemView;
         ImageView checkView = (ImageView)itemView.findViewById(R.id.check);
         checkView.setVisibility(4);
         song.setPlaying(false);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_sound_ios, parent, false);
      return new RingtoneAdapter.RingtoneViewHolder(view);
   }

   /**
    * Implemented by the owner, and SongClickListener calls it with the clicked row's position.
    */
   public interface OnSongSelectListener {
      void onSongSelected(int position);
   }

   public static final class RingtoneViewHolder extends RecyclerView.ViewHolder {
      public RingtoneViewHolder(View view) {
         super(view);
      }
   }
}
