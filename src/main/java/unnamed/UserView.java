package unnamed;

/**
 * AccountPresenter 的 view, 与 LoginView 相同.
 */
public interface UserView extends LoginView {
}
