/*
 * Observable state of one load-more row: status starts at 1, visible at false and enabled at true.
 * setStatus notifies observers such as LoadMoreView; setVisible does not.
 */
package ru.ok.load_more;

import java.util.Observable;

class LoadMoreState extends Observable {
     int status = 1;
     boolean visible;
     boolean enabled = true;

     int getStatus() {
          return this.status;
     }

     void setStatus(int status) {
          this.status = status;
          setChanged();
          notifyObservers();
     }

     void setVisible(boolean visible) {
          this.visible = visible;
     }
}
