/*
 * Player view states; only Playing shows the pause icon.
 */
package business.remindnormal.view;

enum PlayViewStatus {
    Play,
    Paused,
    Playing
}
