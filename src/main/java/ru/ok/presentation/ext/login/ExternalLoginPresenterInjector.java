/*
 * Members injector that sets ExternalLoginPresenter's public resultHandler and loginUseCase fields
 * from two providers. create only wraps the constructor. injectMembers calls each provider's get
 * once per injected instance, so whether instances are shared depends on the providers.
 */
package ru.ok.presentation.ext.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.resource.ResourceSource;
import ru.ok.app.ref.AppRefSource;

public final class ExternalLoginPresenterInjector implements MembersInjector<ExternalLoginPresenter> {
  private final Provider<ResourceSource> handlerProvider;
  private final Provider<AppRefSource> loginUseCaseProvider;

  public ExternalLoginPresenterInjector(
      Provider<ResourceSource> handlerProvider,
      Provider<AppRefSource> loginUseCaseProvider) {

    // These null checks run only when JVM assertions are enabled.
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert loginUseCaseProvider != null;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<ExternalLoginPresenter> create(
      Provider<ResourceSource> handlerProvider,
      Provider<AppRefSource> loginUseCaseProvider) {
    return new ExternalLoginPresenterInjector(handlerProvider, loginUseCaseProvider);
  }

  @Override
  public void injectMembers(ExternalLoginPresenter instance) {
    // Rejects a null target before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resultHandler = handlerProvider.get();
    instance.loginUseCase = loginUseCaseProvider.get();
  }

}
