/*
 * Downloads one image off the main thread and shows it in a SubsamplingScaleImageView. The mode
 * picks the owning pager adapter: 0 treats the owner as ImagePagerAdapter, any other value as
 * ImagePagerAdapter2. The decoded bitmap is also stored in that adapter's bitmap field. The URL is
 * the first execute argument, and onPostExecute hands the result to the view on the main thread.
 */
package app.shop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask
{
	/**
	 * mode must match the owner's real class, since each branch casts the owner.
	 */
	public final int mode;

	public final PagerAdapter owner;
	public final SubsamplingScaleImageView imageView;

	public ImageLoadTask(PagerAdapter owner, SubsamplingScaleImageView imageView, int mode)
	{
		super();

		this.mode = mode;
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public final Object doInBackground(Object[] object)
	{
		switch(mode)
		{
			case 0:
			{
				//region doInBackground
				String[] strings = (String[]) object;
				ImagePagerAdapter adapter = (ImagePagerAdapter) this.owner;

				Bitmap bitmap = null;

				try
				{
					String string = strings[0];
					// Clearing the field first means a failed download leaves null rather than an
					// earlier page's bitmap.
					adapter.bitmap = null;

					try
					{
						// openStream does the network read, which is why this runs in
						// doInBackground. An IOException is printed and leaves null, and
						// decodeStream also returns null for data it cannot decode.
						adapter.bitmap = BitmapFactory.decodeStream(new URL(string).openStream());
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}

					bitmap = adapter.bitmap;
				}
				catch(Exception ignored) {}

				return bitmap;
				//endregion
			}

			default:
			{
				//region doInBackground
				String[] strings = (String[]) object;
				ImagePagerAdapter2 adapter2 = (ImagePagerAdapter2)this.owner;

				adapter2.bitmap = null;

				try
				{
					adapter2.bitmap = BitmapFactory.decodeStream(new URL(strings[0]).openStream());
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}

				return adapter2.bitmap;
				//endregion
			}
		}
	}

	@Override
	public final void onPostExecute(Object result)
	{
		switch(mode)
		{
			case 0:
			{
				//region onPostExecute
				Bitmap bitmap = (Bitmap) result;
				super.onPostExecute(bitmap);

				try
				{
					// If the bitmap is null or setting the image fails, the catch leaves the view
					// as it was.
					this.imageView.setImage(ImageSource.bitmap(bitmap));
				}
				catch(Exception ignored) {}
				//endregion

				return;
			}

			default:
			{
				//region onPostExecute
				Bitmap bitmap = (Bitmap) result;
				super.onPostExecute(bitmap);

				try
				{
					this.imageView.setImage(ImageSource.bitmap(bitmap));
				}
				catch(Exception ignored) {}
				//endregion
			}
		}
	}
}
