/*
 * Fills ComposeProfileFragment's userOptionsRepository field. injectMembers pulls a repository
 * from the provider it was given at construction and hands it to the static setter, which assigns
 * the field directly.
 */
package fr.nornetor.views.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.user.repositories.UserOptionsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComposeProfileFragment_MembersInjector implements MembersInjector<ComposeProfileFragment> {
  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public ComposeProfileFragment_MembersInjector(
      Provider<UserOptionsRepository> userOptionsRepositoryProvider) {
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
  }

  @Override
  public void injectMembers(ComposeProfileFragment instance) {
    // Asks the provider for a value on every call, so whether two fragments share one repository
    // depends on how the provider is bound.
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.profile.ComposeProfileFragment.userOptionsRepository")
  public static void injectUserOptionsRepository(ComposeProfileFragment instance,
      UserOptionsRepository userOptionsRepository) {
    // This is a plain field write from the same package, so the fragment's field cannot be
    // private, and a null argument is stored as it is.
    instance.userOptionsRepository = userOptionsRepository;
  }
}
