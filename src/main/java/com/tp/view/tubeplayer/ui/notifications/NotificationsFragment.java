/*
 * Copies the values of the shared MainActivity.downloads map into a local vector and shows them,
 * refreshing the rows on a one-second Handler loop. onResume reloads that copy, starts the loop
 * and toggles the empty view, so onCreateView must already have run. onPause and onDestroyView
 * stop the loop by clearing the polling flag, which the runnable checks before posting itself
 * again. Each tick only rebinds rows from the local copy and never re-reads the map, since
 * loadDownloads runs only from onResume.
 */
package com.tp.view.tubeplayer.ui.notifications;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tp.view.tubeplayer.MainActivity;
import com.tp.view.tubeplayer.R;

import java.util.Vector;

/**
 * Shows the entries of MainActivity.downloads with a title and a 0 to 100 progress bar.
 * While the screen is visible it redraws once a second.
 */
public class NotificationsFragment extends Fragment
{

	public RecyclerView downloadList;
	public DownloadAdapter downloadAdapter=new DownloadAdapter();

	public Handler handler;
	public Runnable pollTask;
	/**
	 * Read by pollTask after each tick; clearing it lets an already pending tick run once more but
	 * stops any further posting.
	 */
	public boolean polling=false;
	public Vector<MainActivity.DownloadInfo> downloads=new Vector<>();
	public TextView emptyView;

	public NotificationsFragment()
	{
		handler=new Handler();
		pollTask=new Runnable()
		{
			@Override
			public void run()
			{
				downloadAdapter.notifyDataSetChanged();
				if (polling)
				{
					// Posts itself again one second later, so ticks keep coming about every 1000
					// ms while polling stays true.
					handler.postDelayed(this, 1000);
				}
			}
		};
	}

	@Override
	public void onPause()
	{
		super.onPause();
		polling = false;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		downloadAdapter.loadDownloads();
		downloadAdapter.notifyDataSetChanged();
		polling = true;
		// The first tick comes one second after resume; from then on the runnable keeps the loop
		// alive itself.
		handler.postDelayed(pollTask, 1000);

		Log.e("size", downloadAdapter.getItemCount() + "");
		// Uses the count just loaded; later ticks do not repeat this check, so the empty view
		// stays as set here until the next resume.
		if (downloadAdapter.getItemCount() == 0)
		{
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyView.setVisibility(View.GONE);

		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState)
	{

		View root= inflater.inflate(R.layout.fragment_notifications, container, false);
		downloadList=root.findViewById(R.id.rvdownload);
		downloadList.setAdapter(downloadAdapter);
		RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		downloadList.setLayoutManager(layoutManager);
		emptyView = root.findViewById(R.id.tv);
		return root;
	}

	public class DownloadAdapter extends RecyclerView.Adapter
	{

		void loadDownloads()
		{
			// Cleared first so that repeated resumes do not pile up duplicate entries; row order
			// follows the iteration order of the map's values().
			downloads.clear();
			for (MainActivity.DownloadInfo item:MainActivity.downloads.values())
			{
				downloads.add(item);
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			View downloadItem=getLayoutInflater().inflate(R.layout.itemdl, parent, false);
			return new DownloadHolder(downloadItem);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
		{
			DownloadHolder downloadHolder=(DownloadHolder) holder;
			MainActivity.DownloadInfo download=downloads.get(position);
			downloadHolder.title.setText(download.title);
			// Progress is drawn against the maximum of 100 set in the holder, so a value of 45
			// fills 45% of the bar.
			downloadHolder.progressBar.setProgress(download.progress);
		}

		@Override
		public int getItemCount()
		{
			return downloads.size();
		}
	}

	public class DownloadHolder extends RecyclerView.ViewHolder
	{

		public TextView title;
		public ProgressBar progressBar;

		public DownloadHolder(@NonNull View itemView)
		{
			super(itemView);
			title = itemView.findViewById(R.id.tv);
			progressBar = itemView.findViewById(R.id.pb);
			progressBar.setMax(100);
		}

	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Stops the loop when the view is torn down, as a second stop besides onPause.
		polling = false;
	}
}
