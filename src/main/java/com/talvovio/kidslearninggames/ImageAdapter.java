/*
 * Grid adapter that shows one cell for each entry of the global selected bitmap id array. It loads
 * each resource id into the cell's inner image with Picasso and hides the lock icon.
 */
package com.talvovio.kidslearninggames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageAdapter extends BaseAdapter{
     Context mContext;
        
        public ImageAdapter(Context c){
        	System.err.println("image adapter");
             mContext = c;
        }

	@Override
	public int getCount() {
		return MyConstant.selectedBitmapids.length;
	}

	@Override
	public Object getItem(int position) {
		return MyConstant.selectedBitmapids[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so item ids cannot tell cells apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when the grid offers no view to reuse.
		if(convertView==null){
			convertView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_layout_view1, parent, false);
		}
		
		FrameLayout imageView=convertView.findViewById(R.id.imageView);
		ImageView imageviewInside=convertView.findViewById(R.id.imageViewInside);

		ImageView lock=convertView.findViewById(R.id.lock);
		lock.setVisibility(View.INVISIBLE);


		imageviewInside.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		Picasso.get().load(MyConstant.selectedBitmapids[position]).into(imageviewInside);
			System.err.println("image adapte imageView"+imageView);
          
		return imageView;
	}

	

}
