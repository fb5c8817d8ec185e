package unnamed;

public interface BehaviorProvider {
    ViewBehavior getBehavior();
}
