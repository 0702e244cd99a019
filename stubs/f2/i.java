// Stand-in for the Play services executor that runs on the calling thread.
package f2;

import java.util.concurrent.Executor;

public enum i implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
