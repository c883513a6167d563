/*
 * Shows one message with its start date in a WebView, plus a PDF icon that opens the linked
 * document only when the intent carries a valid document location.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovia.android.util.NWAUtils;

public class ReadMessageActivity extends BaseActivity {

	@Override
	protected void setLayout() {
		Intent intent=getIntent();
		final String message=intent.getStringExtra("usermessage");
		String date=intent.getStringExtra("startdate");
		final int doctype=intent.getIntExtra("doctype", -1);
		final String documentlocation=intent.getStringExtra("documentlocation");
		
		setContentView(R.layout.message_detail);
		intialiseHomeButton();
		
		TextView dateText=(TextView) findViewById(R.id.date);
		dateText.setText(getString(R.string.date)+": "+date);
		WebView webView = (WebView) findViewById(R.id.web_msg);
		// fromHtml followed by toString turns the message into plain text without its markup. The
		// result is wrapped in a minimal HTML page and percent-encoded so that characters such as
		// '#' or '%' survive loadData.
		String data= Html.fromHtml(message).toString();
		data = "<?xml version='1.0' encoding='utf-8'?><html><body>" + data + " </body></html>";
		data = Uri.encode(data);
		webView.loadData(data, "text/html", "UTF-8");
		final ImageView pdf = (ImageView) findViewById(R.id.pdf_image);

		// The listener is still attached below, but a GONE icon cannot be tapped.
		if(!NWAUtils.isValidString(documentlocation)){
			pdf.setVisibility(View.GONE);

		}
		pdf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message text serves as the document title and the URL argument is null;
				// doctype is -1 when the intent has no such extra.
				handlePDF(message, documentlocation,doctype, null);
			}
		});

	}

	@Override
	protected int getTitleId() {
		return R.string.messages;
	}

}
