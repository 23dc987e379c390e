/*
 * Shows a report type's title and icon; the icon comes from looking up the type's code in
 * ReportTypeCode. setReportType stores the type and refreshes both views at once.
 */
package fr.nornetor.views.reports;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.ReportTypeCode;

/**
 * Grid button showing the title and icon of a report type.
 */
@AndroidEntryPoint
public class ReportTypeGridButton extends Hilt_ReportTypeGridButton
{
	protected ImageView imgReportType;
	protected TextView  txtReportType;

	public ReportType reportType;
	
	public ReportTypeGridButton(Context context) {
		super(context);
	}

	public void init() {
		// With no type set, the views keep their current content; both views must already be
		// bound, since nothing here assigns them.
		if (reportType != null) {
			txtReportType.setText(reportType.getTitle(appContext));
			ReportTypeCode code = ReportTypeCode.Companion.lookup(reportType.getCode());
			imgReportType.setImageResource(code.getDrawable());
		}
	}

	public void setReportType(ReportType reportType) {
		this.reportType = reportType;
		init();
	}

}
