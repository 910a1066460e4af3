/*
 * Voice panel states, each mapped to a view layout by updateStatusView.
 */
package business.remindnormal.view;

enum RecordViewStatus{
	Record,
	Play,
	Paused,
	Playing
}
