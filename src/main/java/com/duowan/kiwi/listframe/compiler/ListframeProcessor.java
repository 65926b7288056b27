/*
 * An annotation processor that finds the classes annotated with @Feature and keeps those that are
 * subtypes of AbsBaseFeature. For each kept class it builds four specs: a field, a FeatureConfig
 * getter, a Builder setter and a BaseConfigControl getter that delegates to mFeatureConfig. It
 * then hands the specs to FeatureConfigClass and ConfigControlClass, which write the two source
 * files. Generation happens only in the first round.
 */
package com.duowan.kiwi.listframe.compiler;

import com.duowan.kiwi.listframe.annotation.Feature;
import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * AutoService writes the service registration so that javac discovers this processor.
 */
@AutoService(Processor.class)
public class ListframeProcessor extends AbstractProcessor {
    public Messager messager;
    public Elements elementUtils;
    public Types typeUtils;
    public static final String PACKAGE_NAME = "com.duowan.kiwi.listframe";
    public static final String TAG = "ListframeProcessor";
    /**
     * These four lists run in parallel, with one entry per accepted feature, all in the same
     * element order.
     */
    public List<FieldSpec> mFieldSpecList = new ArrayList<>();
    public List<MethodSpec> mGetMethodSpecList = new ArrayList<>();
    public List<MethodSpec> mBuilderSetSpecList = new ArrayList<>();
    public List<MethodSpec> mControlGetSpecList = new ArrayList<>();

    public FeatureConfigClass mFeatureConfigClass = new FeatureConfigClass();
    public ConfigControlClass mConfigControlClass = new ConfigControlClass();
    /**
     * Set when the first round generates both files; the Filer refuses to create them again later.
     */
    private boolean mGenerated;

    /**
     * Root type for features; it is used both for the subtype check and as the bound in the
     * generated generics.
     */
    public static final ClassName CLASS_BAS_FEATURE = ClassName.get("com.duowan.kiwi.listframe.feature", "AbsBaseFeature");

    /**
     * Resets the field, getter, setter and control getter spec lists before a round is collected.
     */
    private void clear(){
        mFieldSpecList.clear();
        mGetMethodSpecList.clear();
        mBuilderSetSpecList.clear();
        mControlGetSpecList.clear();
    }

    /**
     * Each annotated element is cast to TypeElement, so the annotation is expected on types; any
     * other element would make the cast throw.
     */
    private void initSpecList(RoundEnvironment roundEnvironment){
        final Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(Feature.class);
        for(Element element : elements) {
            TypeElement typeElement = (TypeElement) element;

            if (isExtendFeature(typeElement)) {
                // For a feature named FooFeature this gives the field mFooFeature, the parameter
                // foofeature and the getter getFooFeature.
                String featureFieldSpecStr = "m" + typeElement.getSimpleName();
                String featureParamSpecStr = typeElement.getSimpleName().toString().toLowerCase();
                String featureMethodSpecStr = "get" + typeElement.getSimpleName();

                FieldSpec.Builder fieldSpecBuilder = FieldSpec.builder(TypeName.get(typeElement.asType()),featureFieldSpecStr, Modifier.PRIVATE);
                FieldSpec fieldSpec = fieldSpecBuilder.build();
                mFieldSpecList.add(fieldSpec);

                MethodSpec.Builder methodSpecBuilder = MethodSpec.methodBuilder(featureMethodSpecStr);
                methodSpecBuilder
                        .addModifiers(Modifier.PUBLIC)
                        .returns(TypeName.get(typeElement.asType()))
                        .addStatement("return $N",featureFieldSpecStr);
                mGetMethodSpecList.add(methodSpecBuilder.build());

                MethodSpec.Builder builderMethodSpec = MethodSpec
                        .methodBuilder("set" + typeElement.getSimpleName());
                // The setter assigns the Builder field and returns the Builder, which lets calls
                // chain into build().
                builderMethodSpec
                        .addModifiers(Modifier.PUBLIC)
                        .returns(ClassName.get(PACKAGE_NAME, "FeatureConfig.Builder"))
                        .addParameter(TypeName.get(typeElement.asType()), featureParamSpecStr, Modifier.FINAL)
                        .addStatement("$N = $N", featureFieldSpecStr, featureParamSpecStr)
                        .addStatement("return this");
                mBuilderSetSpecList.add(builderMethodSpec.build());

                // Uses the same name as the FeatureConfig getter, but returns null while
                // mFeatureConfig is unset.
                MethodSpec.Builder controlMethodSpec = MethodSpec.methodBuilder(featureMethodSpecStr);
                controlMethodSpec
                        .addModifiers(Modifier.PUBLIC)
                        .returns(TypeName.get(typeElement.asType()))
                        .beginControlFlow("if($N != null)","mFeatureConfig")
                        .addStatement("return $N.$N()","mFeatureConfig",featureMethodSpecStr)
                        .endControlFlow()
                        .addStatement("return null");

                mControlGetSpecList.add(controlMethodSpec.build());
            }else{
                Logger.log(TAG,"current element is not need type %s" + element.getSimpleName());
            }

        }
    }

    private boolean isExtendFeature(TypeElement typeElement){
        // isSubtype is reflexive, so AbsBaseFeature itself passes this check if it is annotated.
        TypeElement tType = elementUtils.getTypeElement(CLASS_BAS_FEATURE.reflectionName());

        return typeUtils.isSubtype(typeElement.asType(),tType.asType());
    }


    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> types = new LinkedHashSet<>();
        // Only @Feature is claimed.
        types.add(Feature.class.getCanonicalName());
        return types;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // No source version is declared on this class, so the AbstractProcessor default applies.
        return super.getSupportedSourceVersion();
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        // Utilities are cached here because initSpecList and isExtendFeature need them and both
        // run after init.
        messager = this.processingEnv.getMessager();
        elementUtils = this.processingEnv.getElementUtils();
        typeUtils = this.processingEnv.getTypeUtils();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Logger.log(TAG,"process");
        // process runs once per round, including the final one, but both files are generated
        // from the first round's elements only.
        if (mGenerated) {
            // Later rounds, including the final one, return at once and claim the annotation
            // without writing anything.
            return true;
        }
        mGenerated = true;
        // The lists are reset before collecting, so each generation starts from empty lists.
        clear();
        initSpecList(roundEnv);
        // FeatureConfig is written before BaseConfigControl, and both come from the same collected
        // specs.
        mFeatureConfigClass.process(processingEnv,mFieldSpecList,mGetMethodSpecList,mBuilderSetSpecList);
        mConfigControlClass.process(processingEnv,mControlGetSpecList);
        return true;
    }

    public static class ProcessorException extends RuntimeException {
    }

}
