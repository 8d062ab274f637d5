/*
 * Builds the phrase list rows. Each row shows phrases[i] and translations[i] and has a speak
 * button that reads the row aloud through the shared SharedPhrases.tts engine. The row count comes
 * from phrases, which is passed to ArrayAdapter, so translations and Main2Activity.foreignPage
 * need at least as many entries.
 */
package com.dorbeno;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorbeno.SplashActivity.SharedPhrases;

import learn.finnish.phrasebook.free.R;

public class PhraseListAdapter extends ArrayAdapter {
    private final Activity context;
    private final String[] phrases;
    private final String[] translations;
    TextView phraseView;
    TextView translationView;
    ImageButton speakButton;

    public PhraseListAdapter(Activity context, String[] phrases, String[] translations) {
        super(context, R.layout.customlistview, phrases);
        this.context = context;
        this.phrases = phrases;
        this.translations = translations;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on every call and the recycled view argument is ignored; the row
        // view fields hold only the latest row.
        View rowView = inflater.inflate(R.layout.customlistview, null, true);
        phraseView = rowView.findViewById(R.id.text111);
        translationView = rowView.findViewById(R.id.text222);
        phraseView.setText(phrases[position]);
        translationView.setText(translations[position]);

        speakButton = rowView.findViewById(R.id.imageButton67);

        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                // Each QUEUE_FLUSH call replaces whatever is queued or speaking, so the
                // Main2Activity.foreignPage entry is the one left to play. SharedPhrases.tts must
                // be set before a tap.
                SharedPhrases.tts.speak(String.valueOf(phrases[position]), TextToSpeech.QUEUE_FLUSH, null);
                SharedPhrases.tts.speak(String.valueOf(Main2Activity.foreignPage[position]), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        return rowView;
    }
}
