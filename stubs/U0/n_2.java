// Stand-in for the ads SDK's reward listener: a the reward is earned.
package U0;

public interface n_2 {

    void a();
}
