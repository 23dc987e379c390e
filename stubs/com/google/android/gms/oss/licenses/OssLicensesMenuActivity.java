// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): the screen that
// lists the open-source licences, under the title set beforehand. The list is made at build time
// by the licences Gradle plugin, which this Maven build lacks, so it has no entries here.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        setContentView(list);
    }
}
