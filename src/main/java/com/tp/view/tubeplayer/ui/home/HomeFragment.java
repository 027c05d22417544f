/*
 * Scans the Downloads folder on external storage for .mp4 files directly inside it, shows them as
 * a three-column grid of thumbnails, and opens Player on the one tapped. onCreateView wires up the
 * RecyclerView and the empty-state text, and onResume relies on that having run because it rescans
 * into the shared videos vector and then toggles those two views. The adapter and each holder read
 * videos by position, and a holder's click hands its file to Player as a URI string.
 */
package com.tp.view.tubeplayer.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tp.view.tubeplayer.Player;
import com.tp.view.tubeplayer.R;

import tube.player.app.ui.home.model.HomeViewModel;

import java.io.File;
import java.util.Vector;

public class HomeFragment extends Fragment
{

	public RecyclerView videoList;
	/**
	 * loadVideos replaces this whole vector rather than editing it, and leaves the previous list
	 * in place when the folder cannot be listed.
	 */
	public Vector<File> videos=new Vector<>();
	public VideoAdapter adapter=new VideoAdapter();
	public TextView emptyText;

	@Override
	public void onResume()
	{
		super.onResume();
		loadVideos();
		// The rescan swaps in a new vector, so every row is rebound before the empty check decides
		// which view to show.
		adapter.notifyDataSetChanged();
		if(videos.size()==0)
		{
			emptyText.setVisibility(View.VISIBLE);
			videoList.setVisibility(View.GONE);
		}
		else
		{
			emptyText.setVisibility(View.GONE);
			videoList.setVisibility(View.VISIBLE);
		}
	}

	public void loadVideos()
	{
		// listFiles returns null when the folder is missing or
		// unreadable.
		File dir=new File(Environment.getExternalStorageDirectory(),Environment.DIRECTORY_DOWNLOADS);
		File[] videoPaths=dir.listFiles();
		if(videoPaths!=null)
		{
			getActivity().getContentResolver();
			Vector<File> found=new Vector<>();
			for (int i = 0; i < videoPaths.length; i++)
			{
				// The suffix test is case-sensitive on the whole path, so clip.mp4 is kept but
				// clip.MP4 is not.
				if(videoPaths[i].toString().endsWith(".mp4"))
				{
					found.add(videoPaths[i]);
				}
			}

			// Assigned only after the loop finishes, so the adapter never sees a half-filled list.
			videos = found;
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState)
	{
		HomeViewModel homeViewModel =
				ViewModelProviders.of(this).get(HomeViewModel.class);
		View root = inflater.inflate(R.layout.fragment_home, container, false);
		videoList=root.findViewById(R.id.home_video);
		emptyText=root.findViewById(R.id.text_home);
		// Three columns: seven videos fill rows of 3, 3 and 1.
		GridLayoutManager layoutManager=new GridLayoutManager(getActivity(), 3);
		videoList.setAdapter(adapter);
		videoList.setLayoutManager(layoutManager);
		return root;
	}


	public class VideoAdapter extends RecyclerView.Adapter
	{

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			View videoItem=getLayoutInflater().inflate(R.layout.video_item, parent, false);
			return new VideoHolder(videoItem);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
		{
			VideoHolder videoHolder=(VideoHolder) holder;
			// The holder keeps the file so its click handler knows which video to open after a
			// rebind during recycling.
			videoHolder.video = videos.get(position);
			// Glide builds the thumbnail from the file URI and loads it into this holder's image
			// view.
			Glide.with(videoHolder.thumbnail).load(Uri.fromFile(videoHolder.video)).into(videoHolder.thumbnail);
		}

		@Override
		public int getItemCount()
		{
			return videos.size();
		}

	}

	public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{

		public File video;
		public ImageView thumbnail;

		public VideoHolder(@NonNull View itemView)
		{
			super(itemView);
			thumbnail = itemView.findViewById(R.id.iv);
			thumbnail.setOnClickListener(this);
		}

		@Override
		public void onClick(View v)
		{
			Intent i=new Intent(getActivity(), Player.class);
			// Player receives the file as a URI string under the "url" key, not as a File object.
			i.putExtra("url", Uri.fromFile(video).toString());
			startActivity(i);
		}
	}
}
