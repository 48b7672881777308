/*
 * Shows a remote RSS feed as a list and opens an item's link when it is tapped. onCreate sets up
 * the ad banner, then either shows a cancelable progress dialog and starts MyTask, or, when there
 * is no connection, shows a toast and returns to MainActivity after two seconds. MyTask downloads
 * and parses the feed on a worker thread into myRssFeed, and onPostExecute binds the feed's title,
 * description and items to the views and the list adapter. A tapped row's position indexes the
 * same feed, so clicks rely on the adapter keeping the feed's item order.
 */
package com.tordelix.myhealthamigo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class AndroidRssReader extends ListActivityMenu {

	/**
	 * Stays null until a parse completes, and stays null when any parse step fails; both the list
	 * binding and the click handler check it before use.
	 */
	private RSSFeed myRssFeed = null;
	/**
	 * Created only when a connection is found, so it is null on the offline path.
	 */
	ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rssmain);

		
		AdHubView adhubView = (AdHubView) this.findViewById(R.id.AdLayout);
        adhubView.init(this,res.getString(R.string.samsung_account), AdSize.BANNER);
        adhubView.setListener(new AdNotificationListener() {
            
            @Override
            public void onAdReceived(AdHubView view) {
            
            }
            
            @Override
            public void onAdFailed(AdHubView view, Exception error) {
            
            }
        });
        adhubView.startAd();

		this.setTitle(res.getString(R.string.weight_loss));
		if(checkInternetConnection())
		{
			dialog = new ProgressDialog(this);
			dialog.setCancelable(true);
			dialog.setMessage(res.getString(R.string.loading));
			
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);

		
				dialog.setCancelable(true);
				// Cancelling the loading dialog with the back key closes the whole screen, since
				// touches outside the dialog are ignored.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {

						finish();

					}
				});

			new MyTask().execute();
		}
		else
		{
			Toast.makeText(getApplicationContext(), res.getText(R.string.connect_msg),Toast.LENGTH_SHORT).show();
			// go back to the main screen after two seconds
			CountDownTimer t = new CountDownTimer(2000,2000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					
				}
				
				@Override
				public void onFinish() {
					 startActivity(new Intent(AndroidRssReader.this,
								MainActivity.class));
							// Finishing right after starting MainActivity removes this screen from
							// the back stack, so Back does not return to the reader.
							finish();
				}
			};
				// Both the interval and the total are 2000 ms, so onTick has nothing to do and
				// only onFinish matters.
				t.start();
		}
		
		
	}


	/**
	 * Builds a cancelable yes/no dialog whose two buttons and its cancel action each report the
	 * choice with a toast.
	 */
	public void ShowYesNo() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("title");

		// Setting Dialog Message
		alertDialog.setMessage("message");

		// On pressing Yes button
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getApplicationContext(),
								"You clicked on OK", Toast.LENGTH_SHORT).show();
					}
				});

		// On pressing No button
		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getApplicationContext(),
								"You clicked on How", Toast.LENGTH_SHORT).show();
					}
				});
		alertDialog.setCancelable(true);
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				Toast.makeText(getApplicationContext(),
						"You clicked on nothing", Toast.LENGTH_SHORT).show();
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		if (dialog != null) {
			dialog.setCancelable(true);
		}
		// The activity is finished directly, whether or not the loading dialog exists.
		finish();
		super.onBackPressed();
	}

	/**
	 * Opens the link of the clicked rss item
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// call superclass implementation
		super.onListItemClick(l, v, position, id);

		// position is the tapped row index, used against the feed's own item list; the item's link
		// is then handed to OpenUrl.
		if (myRssFeed != null) {
			// direct user to the url of the rss item
			this.OpenUrl(myRssFeed.getItem(position).getLink());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {

		super.onRestoreInstanceState(state);

	}

	/**
	 * -Open the url to which user has been redirected when clicks list
	 * item.
	 */
	public void OpenUrl(String strURL) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The feed's link string is passed unchanged as the data of an ACTION_VIEW intent, so the
		// system chooses which installed app opens it.
		i.setData(Uri.parse(strURL));
		startActivity(i);
	}

	private class MyTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				URL rssUrl;
				rssUrl = new URL(res.getString(R.string.rss_url));

				SAXParserFactory mySAXParserFactory = SAXParserFactory
						.newInstance();
				SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
				XMLReader myXMLReader = mySAXParser.getXMLReader();
				// do not resolve external entities of the remote feed
				try {
					myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// parser does not support these features
				}
				RSSHandler myRSSHandler = new RSSHandler();
				myXMLReader.setContentHandler(myRSSHandler);
				// openStream makes the network request; the finally block closes the stream
				// whether parsing succeeds or throws.
				InputStream myInputStream = rssUrl.openStream();
				InputSource myInputSource = new InputSource(myInputStream);
				try {
					myXMLReader.parse(myInputSource);
				} finally {
					myInputStream.close();
				}
				// Assigned only after a full parse, so a failure partway leaves the earlier value,
				// which is null on the first load.
				myRssFeed = myRSSHandler.getFeed();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached on both the success and the failure path, because every checked exception is
			// caught above.
			dialog.dismiss();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// On failure nothing is bound, so the title, description and list keep whatever the
			// layout shows.
			if (myRssFeed != null) {

				// bind the TextView
				TextView feedTitle = (TextView) findViewById(R.id.feedtitle);
				TextView feedDescription = (TextView) findViewById(R.id.feeddescribtion);

				// and fill it with the title of the feed
				feedTitle.setText(myRssFeed.getTitle());

				// and fill it with the description of the feed
				feedDescription.setText(myRssFeed.getDescription());

				// create the list adapter and populate the list
				CustomListAdapterRSS adapter = new CustomListAdapterRSS(
						AndroidRssReader.this, R.layout.rsslist,
						myRssFeed.getList());

				setListAdapter(adapter);
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected; with no active network the first test short-circuits, so the later calls are
	 * never made on null.
	 */
	public boolean checkInternetConnection() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {

			return false;
		}

	}


}
