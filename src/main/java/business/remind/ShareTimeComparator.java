/*
 * Orders comments by creation time for CommentListReadHandler's sort.
 */
package business.remind;

import java.util.Comparator;

import business.remind.data.RemindComment;

class ShareTimeComparator implements Comparator {
    final CommentListReadHandler handler;

    ShareTimeComparator(CommentListReadHandler list) {
        this.handler = list;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((RemindComment) o1, (RemindComment) o2);
    }

    // Newest comments first
    public int compareByTime(RemindComment left, RemindComment right) {
        // For createTime 200 and 100 this returns -1, so the 200 comment sorts first. Equal times
        // return 0 and keep their order under Collections.sort.
        return left.createTime == right.createTime ? 0 : left.createTime > right.createTime ? -1 : 1;
    }
}
