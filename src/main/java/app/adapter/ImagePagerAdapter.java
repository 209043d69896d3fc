/*
 * Feeds a ViewPager with image pages drawn from one of three lists, chosen by mediaType: product
 * images by default, service media when it is 2, playlist media when it is 3. Each constructor
 * fills only its own list, so getCount and instantiateItem must read the list that matches
 * mediaType. Every page inflates a layout and loads its image with Picasso from
 * getCompanyUrl(context, false) plus the item's image path, retrying once with
 * getCompanyUrl(context, true) if that load fails. Pages are plain views added to the container
 * and removed again in destroyItem.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.productdetail.ProductImageModel;
import com.zentadex.model.services.serviceSegment.ServiceMediaModel;
import com.zentadex.model.videos.PlaylistMediaModel;
import com.zentadex.motivationgym.R;

import com.squareup.picasso.Callback;
import app.util.DateTimeUtils;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<ServiceMediaModel> serviceMedia;
    public ArrayList<PlaylistMediaModel> playlistMedia;

    private Context context;
    public ArrayList<ProductImageModel> productImages;
    /**
     * Starts at 1 so the two-argument constructor reads productImages; any value other than 2 or 3
     * also falls through to productImages.
     */
    private int mediaType = 1;//1=productImage,2=serviceMedia, 3=playListMedia

    public ImagePagerAdapter(Context context, ArrayList<ProductImageModel> productImages) {
        this.context = context;
        this.productImages = productImages;
    }
    public ImagePagerAdapter(Context context, ArrayList<ServiceMediaModel> serviceMedia,int mediaType ) {
        this.context = context;
        this.serviceMedia = serviceMedia;
        this.mediaType=mediaType;

    }
    /**
     * The sample argument is not read. It gives this constructor a different parameter list, since
     * two constructors taking (Context, ArrayList, int) would clash after generic erasure.
     */
    public ImagePagerAdapter(Context context, ArrayList<PlaylistMediaModel> serviceMedia,int mediaType,int sample ) {
        this.context = context;
        this.playlistMedia = serviceMedia;
        this.mediaType=mediaType;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page itself as the key object, so a page matches
        // only by identity.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: with mediaType 3 the count is playlistMedia.size(); with the default 1 it is
        // productImages.size().
        return (mediaType==2)? serviceMedia.size():(mediaType==3)?playlistMedia.size():productImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup viewGroup =  (ViewGroup) LayoutInflater.from(context).inflate(R.layout.image_slider_item_view, container, false);

        ImageView imageView = viewGroup.findViewById(R.id.iv_images);


        // Chosen once per page from the application's isLoaded() flag and reused for both the
        // first load and the retry.
        int placeholderResource = ZentadexApplication.isLoaded() ?
                R.drawable.place_holder_feature_dark :
                R.drawable.place_holder_feature;
        if(mediaType==2) {
            Picasso.get().load(DateTimeUtils.getCompanyUrl(context, false) + serviceMedia.get(position).getImagePath())
                    .placeholder(placeholderResource).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(DateTimeUtils.getCompanyUrl(context, true) + serviceMedia.get(position).getImagePath()).placeholder(placeholderResource).into(imageView);
                        }
                    });
        }
        else if(mediaType==3) {
            Picasso.get().load(DateTimeUtils.getCompanyUrl(context, false) + playlistMedia.get(position).getImagePath())
                    .placeholder(placeholderResource).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(DateTimeUtils.getCompanyUrl(context, true) + playlistMedia.get(position).getImagePath()).placeholder(placeholderResource).into(imageView);
                        }
                    });
        }
        else{
            // Unlike the other two branches, the first product-image load sets no placeholder;
            // only the retry after an error shows one.
            Picasso.get().load(DateTimeUtils.getCompanyUrl(context, false)+ productImages.get(position).getImagePath()).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(DateTimeUtils.getCompanyUrl(context, true) + productImages.get(position).getImagePath()).placeholder(placeholderResource).into(imageView);
                }
            });
        }

        // The page must be added to the container before it is returned; destroyItem later removes
        // this same view.
        container.addView(viewGroup);
        return viewGroup;
    }
}
