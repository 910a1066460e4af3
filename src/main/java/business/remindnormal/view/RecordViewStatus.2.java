package business.remindnormal.view;

/**
 * Screen states of the voice composer: recording, or playback controls.
 */
enum RecordViewStatus
{
	Record,
	Play,
	Paused,
	Playing;
}
