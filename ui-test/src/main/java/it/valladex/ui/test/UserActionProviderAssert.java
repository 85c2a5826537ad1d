package it.valladex.ui.test;

import it.valladex.ui.core.role.UserAction;
import it.valladex.ui.core.role.UserActionProvider;

import jakarta.annotation.Nonnull;

import java.util.List;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;

import static org.apiguardian.api.API.Status.EXPERIMENTAL;
import static org.assertj.core.api.Assertions.assertThat;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for {@link UserActionProvider}s.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PROTECTED, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class UserActionProviderAssert
  {
    /** The {@link UserActionProvider} under test. */
    @Nonnull
    protected final UserActionProvider userActionProvider;

    /*******************************************************************************************************************
     *
     * Asserts that the action count matches. Also collects them in an {@link ItemsAssert}.
     *
     * @param   count       the expected number of actions
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<UserAction> withActionCount (final int count)
      {
        // Fetched once, so the list checked for size is the same one handed on.
        final List<UserAction> userActions = userActionProvider.getActions();
        assertThat(userActions).hasSize(count);

        // UserAction.class lets ItemsAssert.withAll() build a UserAction[] for its consumer.
        return ItemsAssert.of(UserAction.class, userActions);
      }
  }
