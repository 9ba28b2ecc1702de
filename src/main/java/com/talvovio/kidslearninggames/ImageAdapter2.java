/*
 * Recycler adapter for the book grid. Each entry in the string list is shown either as a built-in
 * drawable or as a saved image file. Purchase state and the global book id decide whether the lock
 * icon shows and how a tap is handled. A tap on an allowed cell records the position and tool in
 * global state, closes the hosting activity and opens the drawing screen; a tap on a locked cell
 * plays a refusal sound.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ImageAdapter2 extends RecyclerView.Adapter<ImageAdapter2.ImageViewHolder> {
        MyMediaPlayer mediaPlayer;
        private Context mCtx;
        private ArrayList<String> list;
    
         public void animateClicked(View v){
             v.startAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low));
         }

    
        /**
         * The context must be an Activity, since finishActivityOnItemSelect casts it to one.
         */
        public ImageAdapter2(Context mCtx, ArrayList<String> list) {
            this.mCtx = mCtx;
            this.list = list;
            mediaPlayer = new MyMediaPlayer(mCtx);
            
        }
        /**
         * Decodes the file at the given path. createFromPath returns null when the file cannot be
         * read, and setting a null drawable leaves the cell empty.
         */
        private Drawable getDrawable(String path){
           return Drawable.createFromPath(path);
        }
        /**
         * Finishes the grid first, then starts the drawing screen from the same context.
         */
        public void finishActivityOnItemSelect(){
            ((Activity)mCtx).finish();
            mCtx.startActivity(new Intent(mCtx, DrawActivity.class));
        }
        int position,count;

        @Override
        public int getItemCount() {
            return list.size();
        }

    /**
     * Swaps in the new backing list and redraws every row.
     */
    public void refresh(ArrayList<String> newImageList){
        list = newImageList;
        notifyDataSetChanged();
    }
        @Override
        public void onBindViewHolder(final ImageViewHolder holder, final int position) {
            try {
                // Positions below the built-in id count hold resource ids as strings; later
                // positions hold the file paths the activity appended. With 30 ids, position 29 is
                // parsed as an int, and position 30 is loaded from a file.
                if (position < MyConstant.selectedBitmapids.length) {
                    holder.image.setImageResource(Integer.parseInt(list.get(position)));
                }else {

                    holder.image.setImageDrawable(getDrawable(list.get(position)));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Free limits without a purchase: book 17 unlocks positions 0 to 25, book 18 positions
            // 0 to 14, and book 19 positions 0 to 9. INVISIBLE hides the lock but keeps its space.
            // For other book ids, this block leaves the lock as it was.
            if (MainActivity.isBuy){
                holder.lock.setVisibility(View.GONE);
            }else {
                if (MainActivity.colingBookID==17){
                    if (position < 26){
                        holder.lock.setVisibility(View.INVISIBLE);
                    }
                    else {
                        holder.lock.setVisibility(View.VISIBLE);
                    }
                }
                else if (MainActivity.colingBookID==18){
                    if (position < 15){
                        holder.lock.setVisibility(View.INVISIBLE);
                    }
                    else {
                        holder.lock.setVisibility(View.VISIBLE);
                    }
                }
                else if (MainActivity.colingBookID==19){
                    if (position < 10){
                        holder.lock.setVisibility(View.INVISIBLE);
                    }
                    else {
                        holder.lock.setVisibility(View.VISIBLE);
                    }
                }


            }

            
           // The click handler captures the final position from this bind and repeats the lock
           // rules above, so a locked cell only plays the refusal sound. When nothing is bought
           // and the book id is outside 17 to 19, a tap does nothing beyond the animation.
           holder.frame.setOnClickListener(new View.OnClickListener() {
               
               @Override
               public void onClick(View v) {
                   animateClicked(v);

                   if (MainActivity.isBuy){
                       MyConstant.selectedImageFromBitmap = position;
                       MyConstant.fromGridActivityColoringBook = true;
                       MyConstant.selectedTool = 1;
                       finishActivityOnItemSelect();

                   }else {
                       if (MainActivity.colingBookID==17) {
                           if (position < 26) {
                               MyConstant.selectedImageFromBitmap = position;
                               MyConstant.fromGridActivityColoringBook = true;
                               MyConstant.selectedTool = 1;
                               finishActivityOnItemSelect();
                           }else {
                               mediaPlayer.playSound(R.raw.no);
                           }
                       }

                       else if (MainActivity.colingBookID==18) {
                           if (position < 15) {
                               MyConstant.selectedImageFromBitmap = position;
                               MyConstant.fromGridActivityColoringBook = true;
                               MyConstant.selectedTool = 1;
                               finishActivityOnItemSelect();
                           }else {
                               mediaPlayer.playSound(R.raw.no);
                           }
                       }else if (MainActivity.colingBookID==19) {
                           if (position < 10) {
                               MyConstant.selectedImageFromBitmap = position;
                               MyConstant.fromGridActivityColoringBook = true;
                               MyConstant.selectedTool = 1;
                               finishActivityOnItemSelect();
                           }else {
                               mediaPlayer.playSound(R.raw.no);
                           }
                       }

                   }

               }
           });
            
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent,
                int viewType) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);
            return new ImageViewHolder(view);
        }
        
        class ImageViewHolder extends RecyclerView.ViewHolder {
        
            FrameLayout frame;
            ImageView image,lock;
        
            public ImageViewHolder(View itemView) {
                super(itemView);
                
                // The clickable frame, the inner image and the lock overlay are looked up once per
                // holder; onBindViewHolder then reuses them on every bind.
                frame = itemView.findViewById(R.id.imageView);
                image = itemView.findViewById(R.id.imageViewInside);
                lock = itemView.findViewById(R.id.lock);
                
            }
            
        }

    }
